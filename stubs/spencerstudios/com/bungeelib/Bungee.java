// Stand-in for the Bungee transitions library, which no registry here serves. See README.md.
package spencerstudios.com.bungeelib;

import android.app.Activity;
import android.content.Context;

/**
 * Runs the transition of the activity just started or finished, with the platform's animations.
 */
public class Bungee {

    public static void slideLeft(Context context) {
        // Fades in and out in this stub, unlike the library's slideLeft, which slides the screens
        // to the left.
        animate(context, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void slideRight(Context context) {
        animate(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public static void inAndOut(Context context) {
        animate(context, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private static void animate(Context context, int enterAnim, int exitAnim) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
