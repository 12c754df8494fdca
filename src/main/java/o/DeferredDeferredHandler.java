package o;

import androidx.databinding.BaseObservable;

import com.model.ixvaza.model.MaterialMoney;

public class DeferredDeferredHandler extends BaseObservable {

    public MaterialMoney money;

    public String text;

    public DeferredDeferredHandler(String text, MaterialMoney money) {
        this.text = text;
        this.money = money;
    }
}
