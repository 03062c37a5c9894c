package kr.or.fendetec.cw.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import kr.or.fendetec.cw.styler.CodeFormatter;

/**
 * Reformats a source file in place through CodeFormatter.
 */
public class Reader {

	String source;
	File file;

	public Reader(File file) {
		this.file = file;
		source = "";
	}
    /**
     * Reads the whole file, formats it and writes it back over the same file. Lines are rejoined
     * with "\n" whatever separator the file used. A file that cannot be read is left as it is.
     */
    public void getSource() {
        FileReader fileReader;
        BufferedReader bufferedReader;
        try {
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);
            try {
                String key = "";
                while (true) {
                    key = bufferedReader.readLine();
                    if (key == null)
                        break;
                    source = source + key + "\n";
                }
                bufferedReader.close();
            } catch (IOException ioe) {
                System.out.println("Exception from Reader 61");
                return;
            }
        } catch (FileNotFoundException fnfe) {
            System.out.println("Exception from Reader 66");
            return;
        }
        source = CodeFormatter.format(source);
        FileWriter fileWriter;
        try {
            fileWriter = new FileWriter(file);
            try {
                fileWriter.write(source);
            } finally {
                fileWriter.close();
            }
        } catch (IOException ioe) {
        }

    }
}
