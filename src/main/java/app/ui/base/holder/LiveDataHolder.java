/*
 * Holds one shared static string event stream for any code that uses it.
 */
package app.ui.base.holder;

import app.ui.base.SingleLiveData;

public class LiveDataHolder {

   public static SingleLiveData<String> stringEvent = new SingleLiveData<>();

}
