package space.calnonex.zeus;

import reflect.TypeCapture;
import space.calnonex.zeus.model.AppUpdateJson;

class AppUpdateJsonToken extends TypeCapture<AppUpdateJson> {
	public AppUpdateJsonToken() {}
}
