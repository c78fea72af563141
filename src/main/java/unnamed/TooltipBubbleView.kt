/*
 * A frame layout that inflates a tooltip bubble layout into itself and keeps its top and bottom
 * pointers, body frame and close button.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.login.R

class TooltipBubbleView(context: Context) : FrameLayout(context) {
    val topPointer: ImageView
    val bottomPointer: ImageView
    val bodyFrame: View
    val closeButton: ImageView

    init {
        // Inflating with this as root attaches the layout before the lookups; a missing id or a
        // different view type makes an ImageView cast throw.
        LayoutInflater.from(context).inflate(R.layout.com_facebook_tooltip_bubble, this)
        this.topPointer = findViewById<View>(R.id.com_facebook_tooltip_bubble_view_top_pointer) as ImageView
        this.bottomPointer = findViewById<View>(R.id.com_facebook_tooltip_bubble_view_bottom_pointer) as ImageView
        this.bodyFrame = findViewById(R.id.com_facebook_body_frame)
        this.closeButton = findViewById<View>(R.id.com_facebook_button_xout) as ImageView
    }
}
