/*
 * Gives TypeImpl.project a Projector that builds a TypeImpl from the current ResultSet row.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Projector;

import java.sql.ResultSet;
import java.sql.SQLException;

class TypeProjector implements Projector
{
	public Object project(ResultSet rs) throws SQLException
	{
		return new TypeImpl(rs);
	}
}
