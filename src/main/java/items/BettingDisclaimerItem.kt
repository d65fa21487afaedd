/*
 * Shows the odds disclaimer as HTML in a message row. Each web URL found in the rendered text is
 * tinted with the theme link colour, and those URLs are then made clickable.
 */
package items

import android.text.Html
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.util.Patterns
import androidx.core.content.ContextCompat
import com.xwray.groupie.GroupieViewHolder
import app.model.MatchContent
import app.recycler.ListItem
import app.resources.R
import app.theme.R as ThemeR
import app.ui.binding.MessageBinding

/**
 * The stable id is the hash of the details, so equal details give the same id.
 */
data class BettingDisclaimerItem(
    private val oddsDetails: MatchContent.Details
) : ListItem(oddsDetails.hashCode().toLong()) {
    override fun getLayout(): Int =
        R.layout.item_betting_disclaimer

    override fun bind(viewHolder: GroupieViewHolder, pos: Int) {
        val binding = MessageBinding.bind(viewHolder.itemView)

        with(binding) {
            val htmlText = SpannableString(Html.fromHtml(oddsDetails.disclaimer))
            val matcher = Patterns.WEB_URL.matcher(htmlText)
            // Each match of the web URL pattern gets its own colour span over its start and end
            // offsets. If nothing matches, the text stays untinted.
            while (matcher.find()) {
                htmlText.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(binding.root.context, ThemeR.color.link)
                    ),
                    matcher.start(),
                    matcher.end(),
                    0
                )
            }
            messageText.text = htmlText

            Linkify.addLinks(messageText, Linkify.WEB_URLS)
        }
    }
}
