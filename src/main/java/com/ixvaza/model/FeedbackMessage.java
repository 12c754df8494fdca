/*
 * Serializable holder for one feedback message: its id, text, date string and a flag that marks it
 * as the buyer's.
 */
package com.ixvaza.model;

import java.io.Serializable;

public class FeedbackMessage implements Serializable {

	private int id;
	private String message;
	/**
	 * A Boolean, so the value may be null (unknown) as well as true or false.
	 */
	private Boolean isBuyerMessage;
	private String date;
	
	public void setId(int id) {
		this.id = id;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setIsBuyerMessage(Boolean isBuyerMessage) {
		this.isBuyerMessage = isBuyerMessage;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public int getId() {
		return id;
	}
	public String getMessage() {
		return message;
	}
	public Boolean getIsBuyerMessage() {
		return isBuyerMessage;
	}
	public String getDate() {
		return date;
	}
}
