package space.calnonex.zeus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.SheetItemClickListener;

/**
 * Holds one IndexActivity reference, which is never reassigned after construction.
 */
public final class ActivityHolder implements SheetItemClickListener {
   public final IndexActivity activity;

   public ActivityHolder(IndexActivity activity) {
      this.activity = activity;
   }

   /**
    * A click on a menu item closes the sheet and opens the about page in the browser.
    */
   @Override
   public final void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
      dialog.dismiss();
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(IndexActivity.getAboutUrl())));
   }
}
