// Stand-in for AppLovin SDK internal com.applovin.impl.communicator.MessagingServiceImpl: only the members that com.mellenex.support.TaskRunner names, in branches no job runs.
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

public class MessagingServiceImpl {
    public static void b(AppLovinCommunicatorMessage message) {
    }
}
