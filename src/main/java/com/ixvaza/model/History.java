/*
 * Keeps history operations in insertion-ordered map keyed by each operation's id as a decimal
 * string. The map is loaded from a JSON string in shared preferences when the object is
 * constructed, and saveHistoryToPhone writes it back under the same key. The addSaveAndSetHistory
 * overloads merge operations in and persist at once, while addHistoryOperation changes memory
 * only. getOperationsList returns a sorted copy and leaves the map's order untouched.
 */
package com.ixvaza.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import o.SharedPrefsFacade;

public class History
{
	private Context context;
	private LinkedHashMap<String, HistoryOperation> historyOperations;
	
	/**
	 * @return the historyOperations
	 */
	public LinkedHashMap<String, HistoryOperation> getHistoryOperations()
	{
		return historyOperations;
	}

	public History(Context context)
	{
		this.context = context;
	    historyOperations = new LinkedHashMap<String, HistoryOperation>();
	    // Replaces the empty map just created with whatever is stored on the device.
	    this.retrieveHistoryFromPhone();
	}
	
	public void addHistoryOperation(HistoryOperation historyOperation)
    {
    	// An existing id is overwritten and keeps its original place in the order. Nothing is
    	// persisted until saveHistoryToPhone runs.
    	historyOperations.put(Integer.toString(historyOperation.getId()), historyOperation);
    }

	/**
	 * @param historyOperations the historyOperations to set
	 */
	public void setHistoryOperations(LinkedHashMap<String, HistoryOperation> historyOperations)
    {
	    // Stores the caller's map itself, not a copy, and persists it at once, so later changes
	    // the caller makes show up here.
	    this.historyOperations = historyOperations;
	    this.saveHistoryToPhone();
    }
	
	public void retrieveHistoryFromPhone()
	{
	    // Replaces the whole in-memory map, discarding additions that were not saved.
	    historyOperations = HistoryOperationHelper.obtainOperationsFrom(SharedPrefsFacade.getDefaultString(Constants.KEY_HISTORY, this.context));
	}
	
	public void addSaveAndSetHistory(String jsonString)
	{
		LinkedHashMap<String, HistoryOperation> historyOperationsAux = HistoryOperationHelper.obtainOperationsFrom(jsonString);
		// If the JSON yields null, the history is left unchanged and nothing is written.
		if (historyOperationsAux != null)
		{
			for (HistoryOperation ho : historyOperationsAux.values())
			{
				// Merges by id: incoming operations overwrite matching entries and new ones are
				// appended.
				historyOperations.put(Integer.toString(ho.getId()), ho);
			}

			this.saveHistoryToPhone();
		}
	}
	
	public void addSaveAndSetHistory(LinkedHashMap<String, HistoryOperation> historyOperationsAux)
	{
		if (historyOperationsAux != null)
		{
			for (HistoryOperation ho : historyOperationsAux.values())
			{
				historyOperations.put(Integer.toString(ho.getId()), ho);
			}

			this.saveHistoryToPhone();
		}
		
	}
	
	public void saveHistoryToPhone()
	{
		String jsonString = HistoryOperationHelper.getStringJSONFrom(historyOperations);
		
	    SharedPrefsFacade.putDefaultString(Constants.KEY_HISTORY, jsonString, this.context);
	}
	
	public List<HistoryOperation> getOperationsList()
	{
		List<HistoryOperation> listOperations = new ArrayList<HistoryOperation>();
		
		for(HistoryOperation item : this.getHistoryOperations().values())
		{
			listOperations.add(item);
		}
		
		// Lists of zero or one item are returned as built.
		if (listOperations.size() > 1)
		{
			//sort them by date, newest first, then by id
			Collections.sort(listOperations, new Comparator<HistoryOperation>()
			{
			    public int compare(HistoryOperation lhs, HistoryOperation rhs)
			    {
			    	// Compares the date-time text case-insensitively and negates the result, so
			    	// larger strings come first. This is newest-first only where later dates
			    	// produce greater strings.
			    	int comparison = lhs.getDateTime().compareToIgnoreCase(rhs.getDateTime());
			    	
			    	if (comparison != 0)
			    	{
			    		return - comparison;
			    	}
			    	else
			    	{
			    		// Ties on date are ordered by ascending id.
			    		if (lhs.getId() >= rhs.getId())
			    		{
			    			return 1;
			    		}
			    		else
			    		{
			    			return -1;
			    		}
			    	}
			    	
			    }
			});
		}
		
		return listOperations;
	}
	
}
