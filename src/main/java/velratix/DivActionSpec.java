/*
 * A getter-only contract for an action. Five of its nine getters return div Expression values; the
 * rest return a JSONObject, a String and package types.
 */
package velratix;

import com.yandex.div.json.expressions.Expression;

import org.json.JSONObject;

public interface DivActionSpec {
    Expression getLogId();
    DownloadCallbacks getDownloadCallbacks();
    String getLogIdText();
    Expression isEnabled();
    Expression getUrl();
    JSONObject getPayload();
    Expression getTarget();
    Expression getReferer();
    TypedAction getTyped();
}
