package space.calnonex.zeus;

import java.util.List;

import reflect.TypeCapture;
import space.calnonex.zeus.model.LineEntity;

/**
 * Captures the generic type List<LineEntity> so Gson can read the cached line list.
 */
class LineListCacheTypeToken extends TypeCapture<List<LineEntity>> {
}
