package space.calnonex.zeus;

/**
 * Holds one IndexActivity reference, which is never reassigned after construction.
 */
public final class ActivityHolder {
   public final IndexActivity activity;

   public ActivityHolder(IndexActivity activity) {
      this.activity = activity;
   }
}
