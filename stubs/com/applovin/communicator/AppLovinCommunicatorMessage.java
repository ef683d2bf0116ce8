// Stand-in for AppLovin SDK internal com.applovin.communicator.AppLovinCommunicatorMessage: only the members that com.mellenex.support.TaskRunner names, in branches no job runs.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
