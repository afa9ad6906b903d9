package space.calnonex.zeus;

import android.content.Intent;
import android.net.Uri;

import com.qmuiteam.qmui.widget.dialog.DialogActionListener;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * The update dialog's Download action: closes the dialog and opens the new version's URL in the
 * browser.
 */
public final class DownloadActionListener implements DialogActionListener {
   public final IndexActivity activity;
   public final String url;

   public DownloadActionListener(IndexActivity activity, String url) {
      this.activity = activity;
      this.url = url;
   }

   @Override
   public final void onClick(QMUIDialog dialog, int index) {
      dialog.dismiss();
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
   }
}
