/*
 * Reads and updates import log rows through the inherited Hibernate helpers, which use the session
 * factory's current session inside a transaction the caller owns. Single logs are found by name
 * with a query-by-example probe, and updateStatusAsCompleted builds on that lookup before writing
 * the row back. The two public date-range selections share one private criteria builder, and a
 * flag splits completed logs into those of OSDC and all others, including logs with no origin.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IImportLogDAO;
import esac.archive.hsa.persistence.model.ImportLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.hibernate.sql.JoinType;

/**
 * @see esac.archive.hsa.persistence.dao.IImportLogDAO
 * 
 */
public class ImportLogDAOImpl extends AbstractHibernateDAOImpl implements IImportLogDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(ImportLogDAOImpl.class);

	/**
	 * Status of a completed import.
	 */
	private static final Character COMPLETED = 'C';

	/**
	 * Name of the origin whose logs are told apart.
	 */
	private static final String OSDC = "OSDC";

	/**
	 * Empty constructor.
	 */
	public ImportLogDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		return ImportLog.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IImportLogDAO#getEmptyImportLog()
	 */
	public final ImportLog getEmptyImportLog() {
		log.debug("Into ImportLogDAOImpl.getEmptyImportLog()");
		return new ImportLog();
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IImportLogDAO#queryImportLogByName()
	 */
	public final ImportLog queryImportLogByName(final String name) {
		log.debug("Into ImportLogDAOImpl.queryImportLogByName(" + name + ")");

		// The probe carries only the name, so findByExample matches on that field alone.
		ImportLog example = new ImportLog();
		example.setName(name);
		List list = findByExample(example);

		if (list == null || list.size() == 0) {
			return null;
		}
		// Duplicates are only logged; the first row in result order is returned.
		if (list.size() > 1) {
			log.warn("More than 1 result found for queryImportLogByName(" + name + ")");
		}
		return (ImportLog) list.get(0);
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IImportLogDAO#updateStatusAsCompleted()
	 */
	public final void updateStatusAsCompleted(final String name, final char status) {
		log.debug("Into ImportLogDAOImpl.updateStatusAsCompleted(" + name + ", " + status + ")");

		// When no log has this name, the method only logs a warning and returns without writing,
		// so the caller gets no exception.
		ImportLog importLog = queryImportLogByName(name);
		if (importLog == null) {
			log.warn("No import log found for updateStatusAsCompleted(" + name + ")");
			return;
		}
		// The status written is the caller's argument, not the COMPLETED constant; the completion
		// time is stamped now, and the date-range selections filter on it.
		importLog.setStatus(status);
		importLog.setDateImportCompleted(new Date());
		update(importLog);
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IImportLogDAO#SelectObsCompletedImportsByDate()
	 */
	public final List<ImportLog> SelectObsCompletedImportsByDate(final Date startDate,
			final Date endDate) throws Exception {
		log.debug("Into ImportLogDAOImpl.SelectObsCompletedImportsByDate(" + startDate + ", "
				+ endDate + ")");
		return selectCompletedImportsByDate(startDate, endDate, true);
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IImportLogDAO#SelectCommonCompletedImportsByDate()
	 */
	public final List<ImportLog> SelectCommonCompletedImportsByDate(final Date startDate,
			final Date endDate) throws Exception {
		log.debug("Into ImportLogDAOImpl.SelectCommonCompletedImportsByDate(" + startDate + ", "
				+ endDate + ")");
		return selectCompletedImportsByDate(startDate, endDate, false);
	}

	/**
	 * Logs completed within [startDate, endDate], active and with status completed: only those
	 * of the OSDC origin, or only those of another origin or none.
	 */
	private List<ImportLog> selectCompletedImportsByDate(final Date startDate, final Date endDate,
			final boolean osdc) {
		DetachedCriteria criteria = DetachedCriteria.forClass(ImportLog.class);
		// A left outer join keeps logs with no origin, so the isNull branch below can match them;
		// an inner join would drop them.
		criteria.createAlias("origin", "origin", JoinType.LEFT_OUTER_JOIN);
		// Between includes both ends, so a log completed exactly at startDate or endDate is
		// selected.
		criteria.add(Restrictions.between("dateImportCompleted", startDate, endDate));
		criteria.add(Restrictions.eq("isActive", Boolean.TRUE));
		criteria.add(Restrictions.eq("status", COMPLETED));
		// For example, a log from origin OSDC appears only in the Obs list, and one from origin X
		// or with no origin only in the Common list.
		if (osdc) {
			criteria.add(Restrictions.eq("origin.name", OSDC));
		} else {
			criteria.add(Restrictions.or(Restrictions.isNull("origin"),
					Restrictions.ne("origin.name", OSDC)));
		}
		// Copying into an ArrayList turns the raw query result into the typed List<ImportLog> that
		// is returned.
		return new ArrayList<ImportLog>(executeCriteriaQuery(criteria));
	}

}
