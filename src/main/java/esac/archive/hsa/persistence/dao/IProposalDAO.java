package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.Proposal;

import java.util.List;

/**
 * DAO for Proposal. A proposalId can match several proposals, so that lookup returns a list;
 * adding the AOR narrows the result to a single proposal.
 */
public interface IProposalDAO extends IHibernateDAO {

	/**
	 * Create an empty Proposal instance
	 *
	 */
	public Proposal getEmptyProposal();

	/**
	 * Query Proposal by ProposalId
	 *
	 */
	public List<Proposal> queryProposalByProposalId(String proposalId)
			throws Exception;

	/**
	 * Query Proposal by ProposalId and AOR
	 *
	 */
	public Proposal queryProposalByProposalIdAndAor(String proposalId, String aor)
			throws Exception;

	/**
	 * Returns all proposals
	 *
	 */
	public List<Proposal> selectAll();

}
