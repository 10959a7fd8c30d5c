/*
 * A BaseModel entry with no data, able to sit in mixed item lists beside contacts and ads.
 */
package app.voicecall.model;

public class SeparatorItem extends BaseModel {

    public SeparatorItem() {
        super(397);
    }
}
