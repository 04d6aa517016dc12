/*
 * Maps one database row of eight columns, from COMPILATION_UNIT_ID to SUPERCLASS_SIGNATURE, onto a
 * MeasuringDatabaseObject. Its typed getters and setters read and write column objects that are
 * also registered through addColumn. An instance is built empty, from a DOM element through
 * fromDom, or from the current row of a JDBC ResultSet. The static project methods hand the shared
 * TypeProjector, which calls the ResultSet constructor, to an SQLProcessor. The static initializer
 * must have set the value classes before any ObjectColumn is built, and clone gives the copy its
 * own column objects.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.config.ConfigurationException;
import com.dordavel.sql.MeasuringDatabaseObject;
import com.dordavel.sql.Parameterizer;
import com.dordavel.sql.Projector;
import com.dordavel.sql.SQLProcessor;
import com.dordavel.sql.columns.Column;
import com.dordavel.sql.columns.IntColumn;
import com.dordavel.sql.columns.ObjectColumn;
import com.dordavel.sql.columns.ShortColumn;
import com.dordavel.xml.dom.XmlBeanBase;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;
import java.util.Properties;

import org.apache.xpath.CachedXPathAPI;
import org.w3c.dom.Element;

public class TypeImpl extends MeasuringDatabaseObject implements Type
{
	/* Attributes */
	protected IntColumn CompilationUnitId;
	/**
	 * Each attribute is held in a column object, not a raw value; the same instance is kept in the
	 * field for the accessors and registered with addColumn.
	 */
	protected IntColumn Name;
	/**
	 * The ObjectColumn fields carry boxed Integer or String values, while the others use the int
	 * and short column classes.
	 */
	protected ObjectColumn DeclaringType;
	protected ObjectColumn Superclass;
	protected ObjectColumn EnclosingScopeSignature;
	protected IntColumn Implementor;
	protected ShortColumn StoreLevel;
	protected ObjectColumn SuperclassSignature;

	/* Accessors */
	public int getCompilationUnitId()
	{
		// A column that was never set yields whatever default IntColumn holds.
		return CompilationUnitId.getValue();
	}

	public void setCompilationUnitId(int CompilationUnitId)
	{
		this.CompilationUnitId.setValue(CompilationUnitId);
	}

	public int getName()
	{
		return Name.getValue();
	}

	public void setName(int Name)
	{
		this.Name.setValue(Name);
	}

	/**
	 * Casts the stored Object to Integer, so the call fails with ClassCastException if the column
	 * holds anything else; unlike the int accessors, the return type is boxed.
	 */
	public Integer getDeclaringType()
	{
		return (Integer) DeclaringType.getValue();
	}

	public void setDeclaringType(Integer DeclaringType)
	{
		this.DeclaringType.setValue(DeclaringType);
	}

	/**
	 * The String getters cast the same way and fail the same way on a value of another class.
	 */
	public String getSuperclass()
	{
		return (String) Superclass.getValue();
	}

	public void setSuperclass(String Superclass)
	{
		this.Superclass.setValue(Superclass);
	}

	public String getEnclosingScopeSignature()
	{
		return (String) EnclosingScopeSignature.getValue();
	}

	public void setEnclosingScopeSignature(String EnclosingScopeSignature)
	{
		this.EnclosingScopeSignature.setValue(EnclosingScopeSignature);
	}

	public int getImplementor()
	{
		return Implementor.getValue();
	}

	public void setImplementor(int Implementor)
	{
		this.Implementor.setValue(Implementor);
	}

	public short getStoreLevel()
	{
		return StoreLevel.getValue();
	}

	public void setStoreLevel(short StoreLevel)
	{
		this.StoreLevel.setValue(StoreLevel);
	}

	public String getSuperclassSignature()
	{
		return (String) SuperclassSignature.getValue();
	}

	public void setSuperclassSignature(String SuperclassSignature)
	{
		this.SuperclassSignature.setValue(SuperclassSignature);
	}

	/* Data-specific constants */
	private static Class declaringTypeClass;
	/**
	 * Value classes for the four ObjectColumns, set once by the static initializer and shared by
	 * every constructor and instance.
	 */
	private static Class superclassClass;
	private static Class enclosingScopeSignatureClass;
	private static Class superclassSignatureClass;

	/**
	 * Resolves the value classes by name; a ClassNotFoundException is rethrown as
	 * NoClassDefFoundError, an Error, so class initialization fails instead of leaving these
	 * fields null.
	 */
	static
	{
		try
		{
			declaringTypeClass = Class.forName(
				"java.lang.Integer"
			);
			superclassClass = Class.forName(
				"java.lang.String"
			);
			enclosingScopeSignatureClass = Class.forName(
				"java.lang.String"
			);
			superclassSignatureClass = Class.forName(
				"java.lang.String"
			);
		}
		catch (ClassNotFoundException cnfE)
		{
			throw new NoClassDefFoundError(cnfE.getMessage());
		}
	}

	/* Projector */
	private static Projector _projector = new TypeProjector();

	/* Static methods */
	public static Collection project(
		SQLProcessor processor,
		String statementId,
		Parameterizer parameterizer)
	{
		// Runs the named statement through the processor with the shared projector, which builds
		// each TypeImpl through the ResultSet constructor.
		return processor.project(statementId, parameterizer, _projector);
	}

	public static Collection project(
		SQLProcessor processor,
		String statementId,
		Parameterizer parameterizer,
		Collection receiver) throws SQLException
	{
		// Same delegation, but passes a caller-supplied receiver collection to the processor, and
		// unlike the first variant this one declares SQLException.
		return processor.project(
			statementId, parameterizer, _projector, receiver
		);
	}

	/* Constructors */
	public TypeImpl()
	{
		// Creates and registers the eight columns in a fixed order, with true as the second
		// argument only for COMPILATION_UNIT_ID and NAME. The same setup is repeated in
		// TypeImpl(boolean), TypeImpl(ResultSet) and clone, so a change to any column must be made
		// in all four places.
		super();

		CompilationUnitId = new IntColumn(
			"COMPILATION_UNIT_ID", true
		);
		addColumn(CompilationUnitId);
		CompilationUnitId.setLabel("Compilation unit id");

		Name = new IntColumn(
			"NAME", true
		);
		addColumn(Name);
		Name.setLabel("Name");

		DeclaringType = new ObjectColumn(
			"DECLARING_TYPE",
			declaringTypeClass, false
		);
		addColumn(DeclaringType);
		DeclaringType.setLabel("Declaring type");
		// Only the ObjectColumns get an explicit SQL type, INTEGER here and VARCHAR for the three
		// String columns; the IntColumn and ShortColumn fields get none.
		DeclaringType.setSqlType(Types.INTEGER);

		Superclass = new ObjectColumn(
			"SUPERCLASS",
			superclassClass, false
		);
		addColumn(Superclass);
		Superclass.setLabel("Superclass");
		Superclass.setSqlType(Types.VARCHAR);

		EnclosingScopeSignature = new ObjectColumn(
			"ENCLOSING_SCOPE_SIGNATURE",
			enclosingScopeSignatureClass, false
		);
		addColumn(EnclosingScopeSignature);
		EnclosingScopeSignature.setLabel("Enclosing scope signature");
		EnclosingScopeSignature.setSqlType(Types.VARCHAR);

		Implementor = new IntColumn(
			"IMPLEMENTOR", false
		);
		addColumn(Implementor);
		Implementor.setLabel("Implementor");

		StoreLevel = new ShortColumn(
			"STORE_LEVEL", false
		);
		addColumn(StoreLevel);
		StoreLevel.setLabel("Store level");

		SuperclassSignature = new ObjectColumn(
			"SUPERCLASS_SIGNATURE",
			superclassSignatureClass, false
		);
		addColumn(SuperclassSignature);
		SuperclassSignature.setLabel("Superclass signature");
		SuperclassSignature.setSqlType(Types.VARCHAR);
	}

	public TypeImpl(boolean isLoggingAllowed)
	{
		// Same column setup as the no-argument constructor, but isLoggingAllowed is passed on to
		// the superclass.
		super(isLoggingAllowed);

		CompilationUnitId = new IntColumn(
			"COMPILATION_UNIT_ID", true
		);
		addColumn(CompilationUnitId);
		CompilationUnitId.setLabel("Compilation unit id");

		Name = new IntColumn(
			"NAME", true
		);
		addColumn(Name);
		Name.setLabel("Name");

		DeclaringType = new ObjectColumn(
			"DECLARING_TYPE",
			declaringTypeClass, false
		);
		addColumn(DeclaringType);
		DeclaringType.setLabel("Declaring type");
		DeclaringType.setSqlType(Types.INTEGER);

		Superclass = new ObjectColumn(
			"SUPERCLASS",
			superclassClass, false
		);
		addColumn(Superclass);
		Superclass.setLabel("Superclass");
		Superclass.setSqlType(Types.VARCHAR);

		EnclosingScopeSignature = new ObjectColumn(
			"ENCLOSING_SCOPE_SIGNATURE",
			enclosingScopeSignatureClass, false
		);
		addColumn(EnclosingScopeSignature);
		EnclosingScopeSignature.setLabel("Enclosing scope signature");
		EnclosingScopeSignature.setSqlType(Types.VARCHAR);

		Implementor = new IntColumn(
			"IMPLEMENTOR", false
		);
		addColumn(Implementor);
		Implementor.setLabel("Implementor");

		StoreLevel = new ShortColumn(
			"STORE_LEVEL", false
		);
		addColumn(StoreLevel);
		StoreLevel.setLabel("Store level");

		SuperclassSignature = new ObjectColumn(
			"SUPERCLASS_SIGNATURE",
			superclassSignatureClass, false
		);
		addColumn(SuperclassSignature);
		SuperclassSignature.setLabel("Superclass signature");
		SuperclassSignature.setSqlType(Types.VARCHAR);
	}

	public TypeImpl(Element holder, boolean isLoggingAllowed) throws ConfigurationException
	{
		// Delegates first so that every column exists and is registered before fromDom fills
		// values from the element.
		this(isLoggingAllowed);
		fromDom(holder);
	}

	public TypeImpl(Element holder, Properties nsm, CachedXPathAPI cxpa, boolean isLoggingAllowed) throws ConfigurationException
	{
		// As above, but passes the Properties and CachedXPathAPI on to the three-argument fromDom.
		this(isLoggingAllowed);
		fromDom(holder, nsm, cxpa);
	}

	public TypeImpl(ResultSet rs) throws SQLException
	{
		// Uses the no-argument superclass constructor. Each column takes its value from the
		// current row only when Column.hasColumn finds that name in the result set, and otherwise
		// starts unset, so a query that selects fewer columns still yields all eight column
		// objects.
		super();

		if (Column.hasColumn(rs, "COMPILATION_UNIT_ID"))
		{
			// JDBC getInt returns 0 for SQL NULL, so a NULL here and a stored 0 both arrive as 0;
			// the same holds for NAME and IMPLEMENTOR.
			CompilationUnitId = new IntColumn(
				"COMPILATION_UNIT_ID", true,
			
				rs.getInt("COMPILATION_UNIT_ID")
			);
		}
		else
		{
			CompilationUnitId = new IntColumn(
				"COMPILATION_UNIT_ID", true
			);
		}
		addColumn(CompilationUnitId);
		CompilationUnitId.setLabel("Compilation unit id");

		if (Column.hasColumn(rs, "NAME"))
		{
			Name = new IntColumn(
				"NAME", true,
			
				rs.getInt("NAME")
			);
		}
		else
		{
			Name = new IntColumn(
				"NAME", true
			);
		}
		addColumn(Name);
		Name.setLabel("Name");

		if (Column.hasColumn(rs, "DECLARING_TYPE"))
		{
			// Reads with getObject, which returns null for SQL NULL where getInt would give 0,
			// then passes the value to XmlBeanBase.convert with java.lang.Integer, matching
			// declaringTypeClass.
			DeclaringType = new ObjectColumn(
				"DECLARING_TYPE",
				declaringTypeClass, false,
				XmlBeanBase.convert(rs.getObject("DECLARING_TYPE"), "java.lang.Integer")
			);
		}
		else
		{
			DeclaringType = new ObjectColumn(
				"DECLARING_TYPE",
				declaringTypeClass, false
			);
		}
		addColumn(DeclaringType);
		DeclaringType.setLabel("Declaring type");
		DeclaringType.setSqlType(Types.INTEGER);

		if (Column.hasColumn(rs, "SUPERCLASS"))
		{
			Superclass = new ObjectColumn(
				"SUPERCLASS",
				superclassClass, false,
			
				rs.getString("SUPERCLASS")
			);
		}
		else
		{
			Superclass = new ObjectColumn(
				"SUPERCLASS",
				superclassClass, false
			);
		}
		addColumn(Superclass);
		Superclass.setLabel("Superclass");
		Superclass.setSqlType(Types.VARCHAR);

		if (Column.hasColumn(rs, "ENCLOSING_SCOPE_SIGNATURE"))
		{
			EnclosingScopeSignature = new ObjectColumn(
				"ENCLOSING_SCOPE_SIGNATURE",
				enclosingScopeSignatureClass, false,
			
				rs.getString("ENCLOSING_SCOPE_SIGNATURE")
			);
		}
		else
		{
			EnclosingScopeSignature = new ObjectColumn(
				"ENCLOSING_SCOPE_SIGNATURE",
				enclosingScopeSignatureClass, false
			);
		}
		addColumn(EnclosingScopeSignature);
		EnclosingScopeSignature.setLabel("Enclosing scope signature");
		EnclosingScopeSignature.setSqlType(Types.VARCHAR);

		if (Column.hasColumn(rs, "IMPLEMENTOR"))
		{
			Implementor = new IntColumn(
				"IMPLEMENTOR", false,
			
				rs.getInt("IMPLEMENTOR")
			);
		}
		else
		{
			Implementor = new IntColumn(
				"IMPLEMENTOR", false
			);
		}
		addColumn(Implementor);
		Implementor.setLabel("Implementor");

		if (Column.hasColumn(rs, "STORE_LEVEL"))
		{
			// getShort also turns SQL NULL into 0.
			StoreLevel = new ShortColumn(
				"STORE_LEVEL", false,
			
				rs.getShort("STORE_LEVEL")
			);
		}
		else
		{
			StoreLevel = new ShortColumn(
				"STORE_LEVEL", false
			);
		}
		addColumn(StoreLevel);
		StoreLevel.setLabel("Store level");

		if (Column.hasColumn(rs, "SUPERCLASS_SIGNATURE"))
		{
			SuperclassSignature = new ObjectColumn(
				"SUPERCLASS_SIGNATURE",
				superclassSignatureClass, false,
			
				rs.getString("SUPERCLASS_SIGNATURE")
			);
		}
		else
		{
			SuperclassSignature = new ObjectColumn(
				"SUPERCLASS_SIGNATURE",
				superclassSignatureClass, false
			);
		}
		addColumn(SuperclassSignature);
		SuperclassSignature.setLabel("Superclass signature");
		SuperclassSignature.setSqlType(Types.VARCHAR);

		// Runs last, after all eight columns are registered, and only this constructor calls it;
		// the empty and DOM constructors do not.
		setOriginal();
	}

	/* Duplication */
	public Object clone() throws CloneNotSupportedException
	{
		// The copy's column fields start out referring to this object's columns, so each one is
		// cloned, stored in the copy's field and registered on the copy with addColumn; otherwise
		// a setter on one object would change the other.
		TypeImpl result = (TypeImpl) super.clone();

		result.CompilationUnitId = (IntColumn) CompilationUnitId.clone();
		result.addColumn(result.CompilationUnitId);
		result.Name = (IntColumn) Name.clone();
		result.addColumn(result.Name);
		result.DeclaringType = (ObjectColumn) DeclaringType.clone();
		result.addColumn(result.DeclaringType);
		result.Superclass = (ObjectColumn) Superclass.clone();
		result.addColumn(result.Superclass);
		result.EnclosingScopeSignature = (ObjectColumn) EnclosingScopeSignature.clone();
		result.addColumn(result.EnclosingScopeSignature);
		result.Implementor = (IntColumn) Implementor.clone();
		result.addColumn(result.Implementor);
		result.StoreLevel = (ShortColumn) StoreLevel.clone();
		result.addColumn(result.StoreLevel);
		result.SuperclassSignature = (ObjectColumn) SuperclassSignature.clone();
		result.addColumn(result.SuperclassSignature);

		return result;
	}
}
