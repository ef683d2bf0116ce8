// Stand-in for AppLovin SDK internal com.applovin.impl.sdk.n: only the members that com.mellenex.support.CallbackRouter names, in branches no job runs.
package com.applovin.impl.sdk;

public class n {
}
