/*
 * Queries the ingest queue through Hibernate criteria built from two stacked private helpers.
 * finishedActiveAndCompleted keeps completed, active requests that have a completion date.
 * completedIngestsByDate adds an inclusive date window and left joins to the import log and its
 * origin. The by-date selectors split those rows on the origin name OSDC or project distinct
 * observation ids. The oid lookup reuses the first helper, and the pending count builds its own
 * criteria.
 */
package esac.archive.hsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.hsa.persistence.dao.IIngestQueueDAO;
import esac.archive.hsa.persistence.model.IngestQueue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.sql.JoinType;

/**
 * @see esac.archive.hsa.persistence.dao.IIngestQueueDAO
 * 
 */
public class IngestQueueDAOImpl extends AbstractHibernateDAOImpl implements IIngestQueueDAO {

	/**
	 * The logger.
	 */
	private static Log log = LogFactory.getLog(IngestQueueDAOImpl.class);

	/**
	 * Status of a pending request.
	 */
	private static final Character PENDING = 'P';

	/**
	 * Status of a completed request.
	 */
	private static final Character COMPLETED = 'C';

	/**
	 * Name of the import log origin whose requests are told apart.
	 */
	private static final String OSDC = "OSDC";

	/**
	 * Empty constructor.
	 */
	public IngestQueueDAOImpl() {

	}

	/**
	 * @see esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl#getPersistentClass()
	 */
	public final Class getPersistentClass() {
		return IngestQueue.class;
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IIngestQueueDAO#getEmptyIngestQueue()
	 */
	public final IngestQueue getEmptyIngestQueue() {
		log.debug("Into IngestQueueDAOImpl.getEmptyIngestQueue()");
		return new IngestQueue();
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IIngestQueueDAO#updateObject()
	 */
	public final void updateObject(final IngestQueue object) {
		log.debug("Into IngestQueueDAOImpl.updateObject(" + object + ")");
		// saveOrUpdate inserts a transient object and reattaches and updates a detached one, so
		// callers need not know whether the row exists yet.
		getCurrentSession().saveOrUpdate(object);
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IIngestQueueDAO#SelectActiveObsCompletedIngestsByDate()
	 */
	public final List<String> SelectActiveObsCompletedIngestsByDate(final Date startDate,
			final Date endDate) throws Exception {
		log.debug("Into IngestQueueDAOImpl.SelectActiveObsCompletedIngestsByDate(" + startDate
				+ ", " + endDate + ")");

		DetachedCriteria criteria = completedIngestsByDate(startDate, endDate);
		// Returns distinct reqObsId values of the joined import logs instead of entities, so two
		// requests for the same observation yield one entry; no origin filter is applied.
		criteria.setProjection(Projections.distinct(Projections.property("importLog.reqObsId")));
		return new ArrayList<String>(executeCriteriaQuery(criteria));
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IIngestQueueDAO#SelectObsCompletedIngestsByDate()
	 */
	public final List<IngestQueue> SelectObsCompletedIngestsByDate(final Date startDate,
			final Date endDate) throws Exception {
		log.debug("Into IngestQueueDAOImpl.SelectObsCompletedIngestsByDate(" + startDate + ", "
				+ endDate + ")");

		DetachedCriteria criteria = completedIngestsByDate(startDate, endDate);
		// The equality test on the left-joined origin name is false for requests without an import
		// log or origin, so only requests linked to OSDC remain.
		criteria.add(Restrictions.eq("origin.name", OSDC));
		return new ArrayList<IngestQueue>(executeCriteriaQuery(criteria));
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IIngestQueueDAO#SelectCommonCompletedIngestsByDate()
	 */
	public final List<IngestQueue> SelectCommonCompletedIngestsByDate(final Date startDate,
			final Date endDate) throws Exception {
		log.debug("Into IngestQueueDAOImpl.SelectCommonCompletedIngestsByDate(" + startDate + ", "
				+ endDate + ")");

		DetachedCriteria criteria = completedIngestsByDate(startDate, endDate);
		// Complement of the OSDC selector: requests with no import log, or whose import log has no
		// origin, match the null test; the rest need an origin name other than OSDC. An origin
		// whose name is null matches neither branch.
		criteria.add(Restrictions.or(Restrictions.isNull("importLog.origin"),
				Restrictions.ne("origin.name", OSDC)));
		return new ArrayList<IngestQueue>(executeCriteriaQuery(criteria));
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IIngestQueueDAO#queryByIngestQueueOID()
	 */
	public final IngestQueue queryByIngestQueueOID(final Integer ingestQueueOid) throws Exception {
		log.debug("Into IngestQueueDAOImpl.queryByIngestQueueOID(" + ingestQueueOid + ")");

		DetachedCriteria criteria = finishedActiveAndCompleted();
		// The id restriction sits on top of the completion filters, so an existing request that is
		// not finished, active and completed also yields null.
		criteria.add(Restrictions.idEq(ingestQueueOid));
		List list = executeCriteriaQuery(criteria);

		// The oid is the key, so there is one row or none.
		if (list == null || list.size() == 0) {
			return null;
		}
		return (IngestQueue) list.get(0);
	}

	/**
	 * @see esac.archive.hsa.persistence.dao.IIngestQueueDAO#getNumRequestPendingToIngest()
	 */
	public final int getNumRequestPendingToIngest() throws Exception {
		log.debug("Into IngestQueueDAOImpl.getNumRequestPendingToIngest()");

		DetachedCriteria criteria = DetachedCriteria.forClass(IngestQueue.class);
		// Only requests in status P are counted, with no date or active filter.
		criteria.add(Restrictions.eq("status", PENDING));
		// Parallel requests are skipped; a request not marked either way counts.
		criteria.add(Restrictions.or(Restrictions.isNull("isParallel"),
				Restrictions.eq("isParallel", Boolean.FALSE)));
		// rowCount makes the query return one Long, which intValue narrows to int.
		criteria.setProjection(Projections.rowCount());
		return ((Long) executeCriteriaQuery(criteria).get(0)).intValue();
	}

	/**
	 * Requests with an ingest completion date that are active and have status completed.
	 */
	private DetachedCriteria finishedActiveAndCompleted() {
		DetachedCriteria criteria = DetachedCriteria.forClass(IngestQueue.class);
		criteria.add(Restrictions.isNotNull("dateIngestCompleted"));
		criteria.add(Restrictions.eq("isActive", Boolean.TRUE));
		criteria.add(Restrictions.eq("status", COMPLETED));
		return criteria;
	}

	/**
	 * Finished, active and completed requests whose completion date lies within [startDate,
	 * endDate], joined to their import log and its origin.
	 */
	private DetachedCriteria completedIngestsByDate(final Date startDate, final Date endDate) {
		DetachedCriteria criteria = finishedActiveAndCompleted();
		// between includes both ends, so a request completed exactly at startDate or at endDate is
		// included.
		criteria.add(Restrictions.between("dateIngestCompleted", startDate, endDate));
		// Left outer joins keep requests that have no import log or no origin; an inner join would
		// drop them before the origin filters run.
		criteria.createAlias("importLog", "importLog", JoinType.LEFT_OUTER_JOIN);
		criteria.createAlias("importLog.origin", "origin", JoinType.LEFT_OUTER_JOIN);
		return criteria;
	}

}
