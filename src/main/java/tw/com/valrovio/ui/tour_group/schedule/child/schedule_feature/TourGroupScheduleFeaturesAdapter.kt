/*
 * Shows a route's feature section as one vertical list of mixed rows. setFeatureList flattens each
 * RouteContent into typed FeaturesItem rows, and getItemViewType exposes each row's FeatureType
 * ordinal. onCreateViewHolder turns that ordinal back into the matching holder, and
 * onBindViewHolder picks the field to bind by the holder's class. featureItemList is the only
 * state, and every method reads it by position; setFeatureList rebuilds it from scratch.
 */
package tw.com.valrovio.ui.tour_group.schedule.child.schedule_feature

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.tour_group.RouteContent
import tw.com.valrovio.databinding.CustomViewTagListAndContentBinding
import tw.com.valrovio.databinding.CustomViewTitleBinding
import tw.com.valrovio.databinding.CustomViewTourGroupFeatureImageBinding
import tw.com.valrovio.databinding.CustomViewTourGroupSubtitleBinding
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.ui.tour_group.schedule.child.schedule_feature.holder.TourGroupScheduleFeaturesContentHolder
import tw.com.valrovio.ui.tour_group.schedule.child.schedule_feature.holder.TourGroupScheduleFeaturesImageHolder
import tw.com.valrovio.ui.tour_group.schedule.child.schedule_feature.holder.TourGroupScheduleFeaturesSubtitleHolder
import tw.com.valrovio.ui.tour_group.schedule.child.schedule_feature.holder.TourGroupScheduleFeaturesTitleHolder

/**
 * The context builds every LayoutInflater and is passed on to the content and image holders.
 */
class TourGroupScheduleFeaturesAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order; each row is built with just one payload field set next to its type,
     * so a position indexes straight into this list.
     */
    private val featureItemList: MutableList<FeaturesItem> = mutableListOf()

    override fun getItemViewType(position: Int): Int {
        // The when over the enum has no else, so a new FeatureType must be added here and also in
        // onCreateViewHolder, whose else throws for any unknown ordinal.
        return when (featureItemList[position].type) {
            FeatureType.TITLE -> FeatureType.TITLE.ordinal
            FeatureType.SUBTITLE -> FeatureType.SUBTITLE.ordinal
            FeatureType.CONTENT -> FeatureType.CONTENT.ordinal
            FeatureType.IMAGE -> FeatureType.IMAGE.ordinal
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        FeatureType.TITLE.ordinal -> TourGroupScheduleFeaturesTitleHolder(
            CustomViewTitleBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )

        FeatureType.SUBTITLE.ordinal -> TourGroupScheduleFeaturesSubtitleHolder(
            CustomViewTourGroupSubtitleBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )

        FeatureType.CONTENT.ordinal -> TourGroupScheduleFeaturesContentHolder(
            context,
            CustomViewTagListAndContentBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )

        FeatureType.IMAGE.ordinal -> TourGroupScheduleFeaturesImageHolder(
            context,
            CustomViewTourGroupFeatureImageBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )

        else -> throw Exception("viewType not match:" + viewType)
    }

    /**
     * Dispatches on the holder class rather than viewType; each viewType creates exactly one
     * holder class, so the class tells which FeaturesItem field holds the data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is TourGroupScheduleFeaturesTitleHolder -> holder.setResult(featureItemList[position].title)

        is TourGroupScheduleFeaturesSubtitleHolder -> holder.setResult(featureItemList[position].subTitle)

        is TourGroupScheduleFeaturesContentHolder -> holder.setResult(featureItemList[position].content)

        is TourGroupScheduleFeaturesImageHolder -> holder.setResult(featureItemList[position].imageList)

        else -> Unit
    }

    /**
     * Only image holders need cleanup; their WebView is released when the view is recycled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = when (holder) {
        is TourGroupScheduleFeaturesImageHolder -> holder.releaseWebView()
        else -> Unit
    }

    override fun getItemCount(): Int = featureItemList.size

    fun setFeatureList(featureList: List<RouteContent>) {
        // Clearing first makes a repeated call replace the rows rather than append to them.
        featureItemList.clear()
        // Rows keep source order, and within one RouteContent the order is title, subtitle, one
        // row per features content, then images; e.g. title "A", empty subtitle, two features
        // contents and one image list give four rows: TITLE, CONTENT, CONTENT, IMAGE.
        featureList.forEach { routeContent ->
            if (routeContent.title.isNotNullAndNotEmpty()) {
                featureItemList.add(FeaturesItem(title = routeContent.title, type = FeatureType.TITLE))
            }
            if (routeContent.subTitle.isNotNullAndNotEmpty()) {
                featureItemList.add(FeaturesItem(subTitle = routeContent.subTitle, type = FeatureType.SUBTITLE))
            }
            if(routeContent.featuresContentList != null) {
                // Every features content gets its own CONTENT row, tags or not, each holding a
                // one-element list.
                routeContent.featuresContentList.forEach { content ->
                    if (content.advantageList.isNotNullAndNotEmpty()) {
                        featureItemList.add(
                            FeaturesItem(
                                content = listOf(
                                    FeatureItemContent(
                                        content.advantageList,
                                        content.content
                                    )
                                ),
                                type = FeatureType.CONTENT
                            )
                        )
                    } else {
                        // Tags that fail the check become an empty list, which sends the content
                        // holder down its gone() branch.
                        featureItemList.add(
                            FeaturesItem(
                                content = listOf(
                                    FeatureItemContent(
                                        emptyList(),
                                        content.content
                                    )
                                ),
                                type = FeatureType.CONTENT
                            )
                        )
                    }
                }
            }
            // An image row is added only when imageList passes the check.
            if (routeContent.imageList.isNotNullAndNotEmpty()) {
                featureItemList.add(FeaturesItem(imageList = routeContent.imageList, type = FeatureType.IMAGE))
            }
        }
    }

}
