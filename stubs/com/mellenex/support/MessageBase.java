// Stand-in for a third-party library type MessageBase (missing from the tree): only the members that com.mellenex.support.MessageImpl and com.mellenex.support.RemoteConfigMessage names, in branches no job runs.
package com.mellenex.support;

public class MessageBase {
}
