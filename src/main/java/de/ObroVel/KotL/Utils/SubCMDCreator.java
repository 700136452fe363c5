package de.ObroVel.KotL.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the help: a command's name, help text and usage. Every entry created is kept in
 * subCMDs, in order.
 */
public class SubCMDCreator {

	public static List<SubCMDCreator> subCMDs = new ArrayList<SubCMDCreator>();

	private String name;
	private String help;
	private String usage;

	public SubCMDCreator(String name, String help, String usage) {
		this.name = name;
		this.help = help;
		this.usage = usage;
		subCMDs.add(this);
	}

	public String getName() {
		return name;
	}

	public String getHelp() {
		return help;
	}

	public String getUsage() {
		return usage;
	}
}
