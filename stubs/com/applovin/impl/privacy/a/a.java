// Stand-in for AppLovin SDK internal com.applovin.impl.privacy.a.a: only the members that com.mellenex.support.CallbackRouter and com.mellenex.support.TaggedListener names, in branches no job runs.
package com.applovin.impl.privacy.a;

public class a {
}
