/*
 * Reads a mod's optional <modName>.xml into FilePatch entries with a SAX parser that has external
 * entities and external DTD loading turned off. An outer mod tag with an installed or notinstalled
 * attribute opens a condition. A nested mod tag with an edit attribute names the target, and the
 * text of each include or ignore tag inside becomes a file path. A missing file gives null.
 */
package codechicken.loader.outside;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ModZipConfig
{
	public static class FilePatch
	{
		public String ifMod;//mod whose presence is checked
		public String editMod;//mod that this will be applied to
		public String filepath;
		public int action;//bit 0 = mod installed, bit 1 = include
		
		public FilePatch(String ifMod, String editMod, String filepath, int action)
		{
			this.ifMod = ifMod;
			this.editMod = editMod;
			this.filepath = filepath;
			this.action = action;
		}
	}
	
	/**
	 * Filled in document order by the handler below.
	 */
	public ArrayList<FilePatch> patchConfigs = new ArrayList<FilePatch>();
	
	public static ModZipConfig findAndLoadConfig(File configDir, final String modName)
	{
		File cfgFile = new File(configDir, modName+".xml");
		if(!cfgFile.exists()) return null;
		
		final ModZipConfig config = new ModZipConfig();
		
		try 
		{
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser parser = factory.newSAXParser();
			parser.parse(cfgFile, new DefaultHandler()
			{
				String ifMod = null;
				String editMod = null;
				// -1 outside a condition; bit 0 is 1 for installed and 0 for notinstalled; include
				// sets bit 1 and ignore clears it. The value persists across sibling tags until
				// the condition closes.
				int state = -1;
				// The text of the current tag, which the parser may hand over in several chunks.
				StringBuilder text = new StringBuilder();
				
				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
				{
					// Clearing at each opening tag keeps only the text after the last opening tag.
					text.setLength(0);
					if(qName.equalsIgnoreCase("mod"))
					{
						if(attributes.getLength() != 1)
							throw new SAXException("Failed to Parse Config for "+modName+". Invalid number of if attributes");
						String aname = attributes.getQName(0);
						String value = attributes.getValue(0);
						if(aname.equalsIgnoreCase("installed"))
						{
							if(ifMod != null)
								throw new SAXException("Failed to Parse Config for "+modName+". Invalid if heirachy");
							ifMod = value;
							state = 1;
						}
						else if(aname.equalsIgnoreCase("notinstalled"))
						{
							if(ifMod != null)
								throw new SAXException("Failed to Parse Config for "+modName+". Invalid if heirachy");
							ifMod = value;
							state = 0;
						}
						else if(aname.equalsIgnoreCase("edit"))
						{
							// An edit needs an open installed or notinstalled condition and no
							// edit already open.
							if(ifMod == null || editMod != null)
								throw new SAXException("Failed to Parse Config for "+modName+". Invalid if heirachy");
							editMod = value;
						}
						else throw new SAXException("Failed to Parse Config for "+modName+". Invalid if attribute name");
					}
					else if(qName.equalsIgnoreCase("ignore"))
					{
						if(attributes.getLength() != 0)
							throw new SAXException("Failed to Parse Config for "+modName+". Invalid number of if attributes");
						// Only ignore checks attributes; include accepts any.
						state&=1;
					}
					else if(qName.equalsIgnoreCase("include"))
					{
						state|=2;
					}
					else throw new SAXException("Failed to Parse Config for "+modName+". Invalid tag");
					
				}
				
				@Override
				public void characters(char[] buf, int offset, int len) throws SAXException
				{
					// Text inside an edit block is gathered until its ignore or include tag ends.
					if(state == -1 || editMod == null || ifMod == null){/*whitespace outside an if block*/}
					else text.append(buf, offset, len);
				}
				
				@Override
				public void endElement(String uri, String localName, String qName) throws SAXException
				{
					// A closing mod tag ends the edit first, then the condition, which also resets
					// state; a closing tag with neither open is an error.
					if(qName.equalsIgnoreCase("mod"))
					{
						if(editMod != null)
						{
							editMod = null;
						}
						else if(ifMod != null)
						{
							ifMod = null;
							state = -1;
						}
						else throw new SAXException("Failed to Parse Config for "+modName+". Invalid start/end pair");
					}
					else if(text.length() > 0)
					{
						// E.g. <mod installed="X"><mod edit="Y"><include>p</include> gives state 1
						// then 3, so this records ("X", "Y", "p", 3); the text is not trimmed.
						config.patchConfigs.add(new FilePatch(ifMod, editMod, text.toString(), state));
						text.setLength(0);
					}
				}
			});
		}
		catch(Exception e)
		{
			// Parse errors are printed and the config is returned holding the patches read before
			// the error.
			e.printStackTrace();
		}
		return config;
	}
}
