/*
 * Gson type token for the line list read back from the MMKV cache.
 */
package space.calnonex.zeus;

import java.util.List;

import com.google.gson.reflect.TypeToken;
import space.calnonex.zeus.model.LineEntity;

class LineListCacheTypeToken extends TypeToken<List<LineEntity>> {
}
