/*
 * Keeps the app's clients in memory in a map keyed by string. The map is loaded from shared
 * preferences under Constants.KEY_CLIENTS at construction and written back under the same key.
 * saveAndSetClients replaces the map only when the given JSON parses, while saveClientsToPhone
 * serializes the current map.
 */
package com.ixvaza.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import o.SharedPrefsFacade;

public class ClientManager {

    private HashMap<String, Client> clients = new HashMap<>();


    public ClientManager(Context context) {
        retrieveClientsFromPhone(context);
    }


    /**
     * Assigns whatever obtainClientsFrom returns, with no null check like the one in
     * saveAndSetClients.
     */
    public void retrieveClientsFromPhone(Context context) {
        String encryptedClients = SharedPrefsFacade.readString(Constants.KEY_CLIENTS, context);
        clients = ClientHelper.obtainClientsFrom(encryptedClients);
    }

    /**
     * Stores the caller's json string itself, not a re-serialized copy. When parsing yields null,
     * both memory and storage are left unchanged.
     */
    public void saveAndSetClients(String json, Context context) {
        HashMap<String, Client> tempClients = ClientHelper.obtainClientsFrom(json);
        if (tempClients != null) {
            clients = tempClients;
            SharedPrefsFacade.writeString(Constants.KEY_CLIENTS, json, context);
        }
    }


    public void saveClientsToPhone(Context context) {
        String clientsJSON = ClientHelper.getStringJSONFrom(clients);
        SharedPrefsFacade.writeString(Constants.KEY_CLIENTS, clientsJSON, context);
    }


    /**
     * Returns the live map, so changes made by a caller alter this manager's state.
     */
    public HashMap<String, Client> getClients() {
        return clients;
    }


    public List<Client> getClientsList() {
        // sort by full name, ignoring case
        List<Client> clientsList = new ArrayList<>();
        for (Client client : this.getClients().values()) {
            clientsList.add(client);
        }
        // Sorting is skipped for zero or one client. compareToIgnoreCase puts "alice" before
        // "Bob".
        if (clientsList.size() > 1)
            Collections.sort(clientsList, (client1, client2) -> client1.getFullName().compareToIgnoreCase(client2.getFullName()));
        return clientsList;
    }


}
