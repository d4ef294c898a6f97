/*
 * Part of the Google Places stand-in: the small place list it answers from (a handful of
 * landmarks in Taiwan and Japan, with their coordinates), in place of Google's place database.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds a fixed list of fourteen places that stands in for the Google Places database; findById
 * searches it by id in order and gives null for an unknown id, which PlacesClient.fetchPlace turns
 * into a failed task.
 */
final class PlaceCatalog {

    static final class Entry {
        final String id;
        final String name;
        final String englishName;
        final String area;
        final LatLng location;

        Entry(String id, String name, String englishName, String area, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.englishName = englishName;
            this.area = area;
            this.location = new LatLng(lat, lng);
        }
    }

    static final List<Entry> ENTRIES = Collections.unmodifiableList(Arrays.asList(
            new Entry("tw-taipei-101", "台北101", "Taipei 101",
                    "台灣台北市信義區", 25.033964, 121.564468),
            new Entry("tw-taipei-main-station", "台北車站", "Taipei Main Station",
                    "台灣台北市中正區", 25.047800, 121.517000),
            new Entry("tw-national-palace-museum", "國立故宮博物院", "National Palace Museum",
                    "台灣台北市士林區", 25.102355, 121.548493),
            new Entry("tw-sun-moon-lake", "日月潭", "Sun Moon Lake",
                    "台灣南投縣魚池鄉", 23.857000, 120.915000),
            new Entry("tw-taroko-gorge", "太魯閣國家公園", "Taroko National Park",
                    "台灣花蓮縣秀林鄉", 24.158000, 121.621000),
            new Entry("tw-anping-fort", "安平古堡", "Anping Old Fort",
                    "台灣台南市安平區", 23.001500, 120.160600),
            new Entry("tw-liuhe-night-market", "六合夜市", "Liuhe Night Market",
                    "台灣高雄市新興區", 22.631200, 120.301700),
            new Entry("jp-tokyo-tower", "東京鐵塔", "Tokyo Tower",
                    "日本東京都港區", 35.658581, 139.745433),
            new Entry("jp-sensoji", "淺草寺", "Senso-ji",
                    "日本東京都台東區", 35.714765, 139.796655),
            new Entry("jp-shinjuku-station", "新宿車站", "Shinjuku Station",
                    "日本東京都新宿區", 35.689600, 139.700600),
            new Entry("jp-osaka-castle", "大阪城", "Osaka Castle",
                    "日本大阪府大阪市中央區", 34.687315, 135.526201),
            new Entry("jp-fushimi-inari", "伏見稻荷大社", "Fushimi Inari Taisha",
                    "日本京都府京都市伏見區", 34.967140, 135.772672),
            new Entry("jp-odori-park", "大通公園", "Odori Park",
                    "日本北海道札幌市中央區", 43.060600, 141.348500),
            new Entry("jp-kokusai-dori", "國際通", "Kokusai-dori",
                    "日本沖繩縣那霸市", 26.215000, 127.685000)
    ));

    private PlaceCatalog() {
    }

    static Entry findById(String id) {
        for (Entry entry : ENTRIES) {
            if (entry.id.equals(id)) {
                return entry;
            }
        }
        return null;
    }
}
