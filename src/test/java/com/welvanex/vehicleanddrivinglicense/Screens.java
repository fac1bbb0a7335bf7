package com.welvanex.vehicleanddrivinglicense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Walks the app as a user does: a click on a button starts the screen it names. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T open(Activity from, int buttonId, Class<T> screen) {
        from.findViewById(buttonId).performClick();
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static Activity main() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    static DlwrittenPage writtenPage() {
        return open(open(main(), R.id.dl_button, DlActivity.class), R.id.writtenbutton, DlwrittenPage.class);
    }

    /** Picks a set on the Written Test screen (0 keeps the default A/K) and opens Study or Practice. */
    static <T extends Activity> T fromWrittenPage(int radio, int button, Class<T> screen) {
        DlwrittenPage page = writtenPage();
        if (radio != 0) page.findViewById(radio).performClick();
        return open(page, button, screen);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when the whole view is laid out on screen: not empty and not cut by its parents or window. */
    static boolean shown(View view) {
        Rect visible = new Rect();
        return view.getGlobalVisibleRect(visible) && visible.width() == view.getWidth() && visible.height() == view.getHeight();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
