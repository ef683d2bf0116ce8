// Stand-in for the vendor cleaning SDK: the rule/language data update. There is no update server here, so
// nothing is fetched and doUpdate answers 0 (nothing updated).
package clear.sdk.engine;

import com.qihoo.cleandroid.sdk.i.update.IUpdate;

public class UpdateImpl implements IUpdate {
    @Override
    public int doUpdate() {
        return 0;
    }
}
