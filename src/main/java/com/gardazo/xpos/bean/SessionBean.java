/*
 * Holds two string lists, hosts and chips, behind plain accessors that store and return the given
 * list references as they are; toString prints both under a "Sessionbean{" label, showing an unset
 * list as null.
 */
package com.gardazo.xpos.bean;

import java.util.List;

public class SessionBean {
    private List<String> hosts;
    private List<String> chips;
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("Sessionbean{")
                .append("host=").append(hosts)
                .append(", chip=").append(chips)
                .append('}').toString();
    }

    public List<String> getChips() {
        return chips;
    }

    public List<String> getHosts() {
        return hosts;
    }

    public void setChips(List<String> chips) {
        this.chips = chips;
    }

    public void setHosts(List<String> hosts) {
        this.hosts = hosts;
    }
}
