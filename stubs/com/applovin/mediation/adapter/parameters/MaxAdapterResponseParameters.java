// Stand-in for AppLovin SDK internal com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters: only the members that com.mellenex.support.AdapterResponseTask names, in branches no job runs.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}
