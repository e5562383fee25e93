/*
 * Empty marker event; DeleteAccountFlow emits one to open the confirmation dialog.
 */
package app.auth2;

public class Trigger {

    public Trigger() {  }

}
