// Stand-in for the phone's GPU: Robolectric has no EGL, so libGDX's check for OpenGL ES 2.0 is
// answered yes here.
package com.zenrevio.mergehome.phone;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
