package callbacks;

import com.qmuiteam.qmui.widget.dialog.DialogActionListener;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import space.calnonex.zeus.AdFinishListener;

/**
 * Small callbacks with nothing to hand on: kind 15 ends the foreground app-open ad, kind 14 is the
 * update dialog's Cancel action, and the builder form is the update dialog's overlay callback.
 */
public final class AdCompletionCallback implements AdFinishListener, DialogActionListener, Runnable {
   public final int kind;
   public final QMUIDialog.MessageDialogBuilder builder;

   public AdCompletionCallback(int kind) {
      this.kind = kind;
      this.builder = null;
   }

   public AdCompletionCallback(QMUIDialog.MessageDialogBuilder builder) {
      this.kind = 0;
      this.builder = builder;
   }

   /**
    * The foreground ad leaves the user where they were, so nothing follows it.
    */
   @Override
   public final void onComplete() {
   }

   @Override
   public final void onClick(QMUIDialog dialog, int index) {
      dialog.dismiss();
   }

   /**
    * The update dialog does not check the keyboard overlay, so an overlay needs no change.
    */
   @Override
   public final void run() {
   }
}
