/*
 * Runs the Engine's store-then-read cycle as a program. Database.open builds a fresh in-memory
 * database loaded with the schema, and the Engine inserts one row of each kind into it. The
 * program then prints what the getters answer and serializes the unit's row to indented XML on
 * standard output. The try block closes the connection at the end.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.SQLProcessor;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Timestamp;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The README's example: stores a repository, a scan, a package's name and the package, a compilation
 * unit with its source and its link to the scan in an in-memory HSQLDB, reads them back through the
 * Engine and prints them, then prints the unit as XML.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		try (Connection connection = Database.open()) {
			Engine engine = new Engine(new SQLProcessor(connection));
			engine.insertRepository("demo", "a demo repository");
			engine.insertScan("demo", 1, Timestamp.valueOf("2026-12-12 09:00:00"), 1, "first scan", 35L, 7L, false);
			String packageName = "com.example";
			// The package name is stored as message 1 together with its hashCode, and the package
			// row refers to that id.
			engine.insertMessage(1, packageName.hashCode(), packageName);
			engine.insertPackage("demo", 1);
			byte[] source = "package com.example; class Hello {}".getBytes(StandardCharsets.UTF_8);
			// The size argument is the byte count of the UTF-8 source.
			engine.insertCompilationUnit(1, "demo", 1, "com/example", "Hello.java", source.length, 7L, (short) 1, "src", "r1", source);
			engine.insertCompilationUnitScan("demo", 1, 1);

			Repository repository = engine.getRepository("demo");
			System.out.println("repository: " + repository.getName() + " (" + repository.getDescription() + ")");
			Scan scan = engine.getScan("demo", 1);
			System.out.println("scan " + scan.getId() + " of " + scan.getScanDate() + ": " + scan.getDescription() + ", "
				+ scan.getByteSize() + " bytes");
			// The id is found by hash and text together, which gives 1 here.
			int nameId = engine.getMessageId(packageName.hashCode(), packageName);
			System.out.println("package " + nameId + ": " + engine.getPackage("demo", nameId));
			System.out.println("packages in scan 1: " + engine.getRepositoryPackages("demo", 1));
			System.out.println("package of unit 1 in scan 1: " + engine.getPackageName(1, "demo", 1));
			// With 0 as the last argument this data yields unit 1; next() throws if the collection
			// is empty.
			CompilationUnitByPackageAndName unit = (CompilationUnitByPackageAndName) engine
				.getPackageCompilationUnits("demo", nameId, 0).iterator().next();
			System.out.println("unit " + unit.getId() + ": " + unit.getPath() + "/" + unit.getName() + ", "
				+ unit.getCompilationUnitSize() + " bytes");

			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element row = document.createElement("compilationUnit");
			document.appendChild(row);
			unit.toDom(row);
			Transformer transformer = TransformerFactory.newDefaultInstance().newTransformer();
			// Leaves out the XML declaration and indents the output.
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(document), new StreamResult(System.out));
			System.out.println();
		}
	}
}
