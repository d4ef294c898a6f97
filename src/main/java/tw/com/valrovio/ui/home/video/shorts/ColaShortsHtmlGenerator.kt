/*
 * Builds a standalone HTML page that loads the YouTube IFrame API script and creates a player for
 * one video in the #player div, with autoplay off and controls hidden. The page reports back
 * through a JavaScript object named ColaShorts. It calls onPlayerReady once the player is ready,
 * onPlayerStarted on each switch to playing, and onPlayerProgress every 100 ms while playing, with
 * times in tenths of a second. When the video ends, the page sends one full-progress call, then
 * seeks to 0 and plays again, so the video loops. Host code can drive the player by evaluating the
 * page-level functions playVideo, restartVideo and pauseVideo.
 */
package tw.com.valrovio.ui.home.video.shorts

class ColaShortsHtmlGenerator {

    /**
     * The id from extractVideoId is spliced unescaped into a single-quoted JavaScript string, so
     * the tail of the url after /embed/ must be a plain id. Progress values are seconds times ten,
     * floored: 12.37 s of 30.5 s gives onPlayerProgress(123, 305). On playing, any earlier
     * interval is cleared before a new one starts, so only one timer polls. Pausing or ending
     * clears the timer and resets it to null. The control functions check that player is set,
     * because they may run before onYouTubeIframeAPIReady. The style scales #player by 1.121 from
     * its center while body overflow is hidden, so its edges are clipped.
     */
    fun generate(url: String): String {
        return """
            <html>
                <body>
                    <div id="player"></div>
                </body>
                <script>
                    var tag = document.createElement('script');
                    tag.src = "https://www.youtube.com/iframe_api";
                    var firstScriptTag = document.getElementsByTagName('script')[0];
                    firstScriptTag.parentNode.insertBefore(tag, firstScriptTag);
                    
                    var player;
                    function onYouTubeIframeAPIReady() {
                        player = new YT.Player('player', {
                            videoId: '${extractVideoId(url)}',
                            playerVars: {
                                autoplay: 0,
                                mute: 0,
                                controls: 0,
                                rel: 0,
                                modestbranding: 1
                            },
                            events: {
                                
                                'onReady': onPlayerReady,
                                'onStateChange': onPlayerStateChange
                            }
                        });
                    }
                    
                    function onPlayerReady(event) {
                        
                        ColaShorts.onPlayerReady();
                    }
                    
                    var progressIntervalId = null;
                    
                    function onPlayerStateChange(event) {
                        
                        if (event.data === YT.PlayerState.PLAYING) {
                            
                            ColaShorts.onPlayerStarted();                       
                            
                            // 清除先前的 interval
                            if (progressIntervalId !== null) {
                                
                                clearInterval(progressIntervalId);
                            }
                            
                            // 設定 interval，每 100ms 回傳
                            progressIntervalId = setInterval(function () {
                                
                                if (player && player.getCurrentTime && player.getDuration) {
                                    
                                    var current = Math.floor(player.getCurrentTime() * 10); // 故意放大 10 倍回傳，seekBar 只吃 Int
                                    var duration = Math.floor(player.getDuration() * 10);
                                    ColaShorts.onPlayerProgress(current, duration);
                                }
                            }, 100);
                        }
                        
                        if (event.data === YT.PlayerState.PAUSED || event.data === YT.PlayerState.ENDED) {
                        
                            if (progressIntervalId !== null) {
                            
                                clearInterval(progressIntervalId);
                                progressIntervalId = null;
                            }
                        }
                        
                        //  影片播完，自動重新播放
                        if (event.data === YT.PlayerState.ENDED) {
                            // 確保結束當下至少回傳一次 100% 進度
                            if (player && player.getDuration) {
                                var duration = Math.floor(player.getDuration() * 10);
                                ColaShorts.onPlayerProgress(duration, duration);
                            }
                            
                            player.seekTo(0);
                            player.playVideo();
                        }
                    }

                    function playVideo() {
                    
                        if (player) {
                            player.playVideo();
                        }
                    }
                    
                    function restartVideo() {
                    
                        if (player) {
                            player.seekTo(0);
                            player.playVideo();
                        }
                    }

                    function pauseVideo() {
                    
                        if (player) {
                        
                            player.pauseVideo();
                        }
                    }
                </script>
                
                <style>
                    html, body {
                    
                        margin: 0;
                        padding: 0;
                        overflow: hidden;
                    }
                    .container {
                    
                        width: 100vw;
                        height: 100vh;
                    }

                    #player {
                    
                        width: 100vw;
                        height: 100vh;
                        transform: scale(1.121);
                        transform-origin: center;
                    }
                </style>
            </html>
        """.trimIndent()
    }

    fun extractVideoId(embedUrl: String): String {

        return embedUrl.substringAfterLast("/embed/")
    }
}
