/*
 * Supplies Gson with the AppUpdateJson type so IndexActivity.commonAppUpdate can parse update
 * responses.
 */
package space.calnonex.zeus;

import com.google.gson.reflect.TypeToken;
import space.calnonex.zeus.model.AppUpdateJson;

class AppUpdateJsonToken extends TypeToken<AppUpdateJson> {
	public AppUpdateJsonToken() {}
}
