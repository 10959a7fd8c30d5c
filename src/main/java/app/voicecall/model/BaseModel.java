package app.voicecall.model;

import java.io.Serializable;

/**
 * : میباشد BaseModel کلاس
 * از این کلاس به عنوان کلاس پایه استفاده میشود تا
 * بتوانیم در آداپتر های مختلف موارد متنوعی را در یک لیست ترکیب کنیم
 */

public class BaseModel implements Serializable {
    /**
     * Serializable, so subclasses such as FakeContact can travel in Intent extras.
     */
    public BaseModel(int i) {
    }
}
