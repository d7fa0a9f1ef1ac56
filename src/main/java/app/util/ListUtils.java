/*
 * Null-tolerant list helpers: a null list counts as empty, has size 0, and converts to an empty
 * String array instead of throwing.
 */
package app.util;

import java.util.List;

public class ListUtils {
  public static boolean isEmpty(List list) {
    return list == null || list.size() == 0;
  }

  public static boolean isNotEmpty(List list) {
    return !isEmpty(list);
  }

  public static int size(List list) {
    if (isEmpty(list)) {
      return 0;
    } else {
      return list.size();
    }
  }

  public static String[] toStringArray(List<String> list) {
    if (isEmpty(list)) {
      return new String[]{};
    }
    return list.toArray(new String[0]);
  }

}
