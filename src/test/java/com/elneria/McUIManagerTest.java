/*
 * Checks McUIManager's helpers over a launched game: a toast, a runnable sent to the UI thread, a
 * view shown in a dialog and a view added as a button. All four are issued before one 100 ms idle,
 * which runs whatever they posted.
 */
package com.elneria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.opos.mobaddemo.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class McUIManagerTest extends GameTest {

    @Test
    public void theGameShowsToastsDialogsAndButtonsOverItsActivity() throws Exception {
        MainActivity game = launch();
        McUIManager ui = McUIManager.getInstance();
        Events events = new Events();

        ui.toastShow("hello");
        ui.runUiThead(() -> events.add("ran"));
        TextView gift = new TextView(game);
        gift.setText("gift");
        ui.showDialogView(gift);
        TextView button = new TextView(game);
        button.setText("button");
        ui.addViewButton(button);
        idle(100);

        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals("[ran]", events.toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Matching root and decor views prove the gift view sits inside that dialog's window.
        assertEquals(dialog.getWindow().getDecorView(), gift.getRootView());
        assertTrue(texts(game).contains("button"));
        ui.Closedialogview();
        assertFalse(dialog.isShowing());
    }
}
