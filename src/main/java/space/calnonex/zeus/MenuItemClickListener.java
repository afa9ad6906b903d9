package space.calnonex.zeus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.SheetItemClickListener;

/**
 * The menu sheet's item listener.
 */
public final class MenuItemClickListener implements SheetItemClickListener {
   public final IndexActivity activity;

   public MenuItemClickListener(IndexActivity activity) {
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
