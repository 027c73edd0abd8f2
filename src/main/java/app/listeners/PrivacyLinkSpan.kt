/*
 * A clickable text span that opens the privacy link string resource in whichever app handles a
 * view intent, and draws the span underlined.
 */
package app.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.alvivik.armeasurementtape.camtoplan.distancefind.AgreementActivity
import com.alvivik.armeasurementtape.camtoplan.distancefind.R

class PrivacyLinkSpan(private val activity: AgreementActivity) : ClickableSpan() {

    override fun onClick(textView: View) {
        // If no installed app can handle the link, the exception is caught and the click does
        // nothing.
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(activity.resources.getString(R.string.priv_link))
                )
            )
        } catch (ex: ActivityNotFoundException) {
            // No app is available to open the link
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }
}
