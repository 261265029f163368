/*
 * Adds to BaseListDao only a static helper that returns the shared immutable empty list from
 * Collections.
 */
package app.conversation;

import java.util.Collections;
import java.util.List;

public abstract class ListDaoBase extends BaseListDao {
    public static List emptyList() {
        List emptyList = Collections.emptyList();
        return emptyList;
    }
}
