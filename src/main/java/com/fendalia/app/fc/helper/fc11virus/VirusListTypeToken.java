/*
 * Subclassing TypeToken keeps the generic type List<InstalledAppVirus> past erasure, so Gson can
 * build a typed list from the JSON.
 */
package com.fendalia.app.fc.helper.fc11virus;

import com.google.gson.reflect.TypeToken;
import com.fendalia.app.fc.model.data.virus.InstalledAppVirus;

import java.util.List;

class VirusListTypeToken extends TypeToken<List<InstalledAppVirus>> {
    public VirusListTypeToken() {
    }
}
