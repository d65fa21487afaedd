// Stand-in for BlurView (com.eightbitlab:blurview), not served by the registry: RenderScriptBlur.
package eightbitlab.com.blurview;

import android.content.Context;

/** Names the blur the view asks for; this stand-in draws no blur. */
public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
