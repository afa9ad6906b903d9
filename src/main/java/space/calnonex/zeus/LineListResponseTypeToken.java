/*
 * Gson type token for the line list decoded from a fetched response.
 */
package space.calnonex.zeus;

import java.util.List;

import com.google.gson.reflect.TypeToken;
import space.calnonex.zeus.model.LineEntity;

class LineListResponseTypeToken extends TypeToken<List<LineEntity>> {
}
