/*
 * Contract for saving and loading one CnpAccountData record.
 */
package accountstore;

import com.rensavel.WeatherEyeAndroid.core.cnp.model.CnpAccountData;

public interface CnpAccountStorage {

     void save(CnpAccountData cnpAccountData);

     CnpAccountData load();

}
