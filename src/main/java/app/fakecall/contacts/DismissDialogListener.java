/*
 * Closes the dialog whichever button was pressed; the adapter given to the constructor is not
 * kept.
 */
package app.fakecall.contacts;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener{
    public DismissDialogListener(ContactAdapter contactAdapter){
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
