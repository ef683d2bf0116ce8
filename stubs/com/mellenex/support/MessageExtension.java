// Stand-in for protobuf type MessageExtension (missing from the tree): only the members that com.mellenex.support.RemoteConfigMessage names, in branches no job runs.
package com.mellenex.support;

public interface MessageExtension {
}
