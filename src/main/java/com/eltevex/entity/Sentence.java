package com.eltevex.entity;

/**
 * One line of VerticalScrollTextView: its place in the list and its text.
 */
public class Sentence {
	private int index;
	private String name;

	public Sentence(int index, String name) {
		this.index = index;
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
