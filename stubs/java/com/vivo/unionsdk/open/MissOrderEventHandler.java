/*
 * Stand-in for the vivo union payment SDK, which no package registry serves: takes the orders that
 * were paid and not yet delivered.
 */
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    void process(List<OrderResultInfo> orderResultInfos);
}
